/*
 * Registers the app's Glide module so that GlideApp is generated, with manifest module parsing
 * turned off.
 */
package com.raldeno.social.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 生成 GlideApp / GlideRequest
 */
@GlideModule
public class SocialGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}

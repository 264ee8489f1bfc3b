// Stands in for XBanner (com.stx.xhb.xbanner.transformers.Transformer): the page switch effects;
// Default slides the pages sideways.
package com.stx.xhb.xbanner.transformers;

public enum Transformer {
    Default
}

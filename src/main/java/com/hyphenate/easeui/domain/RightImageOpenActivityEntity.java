/*
 * Empty class with no fields or methods; instances carry only their type.
 */
package com.hyphenate.easeui.domain;

public class RightImageOpenActivityEntity {
}

/*
 * Empty class in the media bean package that declares no fields or methods.
 */
package com.elrolia.basic.bean.media;

public class MediaVideo {
}

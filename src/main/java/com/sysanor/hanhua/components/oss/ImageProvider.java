/*
 * Supplies the local file path that the uploader reads, and that it also uses to match results to
 * images.
 */
package com.sysanor.hanhua.components.oss;

public interface ImageProvider {
    String getImagePath();
}

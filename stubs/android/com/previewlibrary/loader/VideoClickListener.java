// Stand-in for the image preview library (not served here): play-video callback (this stand-in previews pictures only).
package com.previewlibrary.loader;

public interface VideoClickListener {
    void onPlayerVideo(String url);
}

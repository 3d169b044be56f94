// Stand-in for the image preview library (not served here): one picture to preview, given by its url.
package com.previewlibrary.enitity;

public interface IThumbViewInfo {
    String getUrl();
}

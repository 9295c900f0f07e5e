/*
 * Stand-in for Umeng share's UMWeb (com.umeng.socialize.media), not the real library, which no registry serves.
 * A web page to share: link, title, thumbnail and description.
 */
package com.umeng.socialize.media;

public class UMWeb {
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}

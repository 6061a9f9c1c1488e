/*
 * Holds one ad record as an int id plus images and scheme_url strings, all public mutable fields
 * that the final getters and setters read and write directly. The constructor sets all three, and
 * nothing validates or copies them.
 */
package com.cynonex.neptune.bean;

import java.io.Serializable;

public final class AdEntityBean implements Serializable {

    public int id;

    public String images;

    public String scheme_url;
    /**
     * Fixed version stamp for Java serialization; changing it makes instances serialized under the
     * old value fail to deserialize.
     */
    public static final long serialVersionUID = 5990939387237756L;
    public static final AdEntityBean.Companion Companion = new AdEntityBean.Companion();

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getImages() {
        return this.images;
    }

    public final void setImages(String images) {
        this.images = images;
    }

    public final String getScheme_url() {
        return this.scheme_url;
    }

    public final void setScheme_url(String scheme_url) {
        this.scheme_url = scheme_url;
    }

    public AdEntityBean(int id, String images, String scheme_url) {
        super();
        this.id = id;
        this.images = images;
        this.scheme_url = scheme_url;
    }


    public static final class Companion  {
        public Companion() {
        }
    }
}

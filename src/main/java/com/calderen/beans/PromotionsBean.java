/*
 * Mutable promotion entry with a name, content text, link and link type. It has setters as well as
 * getters, so code can fill it in directly.
 */
package com.calderen.beans;

import java.io.Serializable;

/**
 * 商品的促销信息
 */
public class PromotionsBean implements Serializable {

    private String name;
    private String content;
    private String link;
    /**
     * An int, so it stays 0 until setLinkType assigns it.
     */
    private int linkType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }
}

/*
 * Holds public share fields: a boxed Long id, an image URL, title, description, two URLs and price
 * text.
 */
package com.calderen.beans;

import java.io.Serializable;

public class ShareToChat implements Serializable {

    public Long id;
    public String imageurl;
    public String title;
    public String description;
    public String url;
    public String requrl;
    public String price;
}

/*
 * Serializable record pairing an emoji's numeric id with its face name and character text.
 */
package com.calderen.lib.ui.faceview.model;

import java.io.Serializable;

public class ChatEmoji
        implements Serializable
{

    public int id;

    public String faceName;

    public String character;

}

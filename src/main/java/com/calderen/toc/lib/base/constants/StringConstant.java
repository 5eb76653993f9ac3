/*
 * Keys for intent extras passed between screens: five package-qualified names for guide, data,
 * value, phone and product info, plus generic title, content and three numbered argument keys.
 */
package com.calderen.toc.lib.base.constants;

public class StringConstant {

    public static final String INTENT_CHANGER_GUIDE = "com.calderen.toc.lib.base.guide";
    
    public static final String INTENT_DATA = "com.calderen.toc.lib.base.data";
    
    public static final String INTENT_VALUE = "com.calderen.toc.lib.base.value";
    
    public static final String INTENT_PHONE = "com.calderen.toc.lib.base.phone";

    public static final String INTENT_PROD_INFO = "com.calderen.toc.lib.base.prod_info";

    /**
     * Unlike the keys above, these carry no package prefix; each value equals its own constant
     * name.
     */
    public static final String INTENT_EXTRA_TITLE = "INTENT_EXTRA_TITLE";
    public static final String INTENT_EXTRA_CONTENT = "INTENT_EXTRA_CONTENT";
    public static final String INTENT_EXTRA_ARG1 = "INTENT_EXTRA_ARG1";
    public static final String INTENT_EXTRA_ARG2 = "INTENT_EXTRA_ARG2";
    public static final String INTENT_EXTRA_ARG3 = "INTENT_EXTRA_ARG3";

}

/*
 * Three-level tree for choosing a shopping guide. The body's data is a list of provinces, each
 * holding cities, each holding districts. Only the district level carries a guide phone number.
 * Every level reuses the field names relatedName and items.
 */
package com.calderen.beans;

import java.util.List;

/**
 * 可选导购的省市区
 */
public class ShopperBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String relatedName;//省
            private List<ItemsBeanX> items;

            public String getRelatedName() {
                return relatedName;
            }

            public List<ItemsBeanX> getItems() {
                return items;
            }

            /**
             * ItemsBeanX is the middle level. Its items list holds the ItemsBean leaves.
             */
            public static class ItemsBeanX {

                private String relatedName;//市
                private List<ItemsBean> items;

                public String getRelatedName() {
                    return relatedName;
                }

                public List<ItemsBean> getItems() {
                    return items;
                }

                public static class ItemsBean {

                    private String relatedName;//区
                    /**
                     * The phone number sits on the leaf, so finding it means walking from province
                     * to city to district.
                     */
                    private String guildePhone;//导购手机号

                    public String getRelatedName() {
                        return relatedName;
                    }

                    public String getGuildePhone() {
                        return guildePhone;
                    }
                }
            }
        }
    }
}

/*
 * Response listing every specification of a product. BasicResult wraps a body with one
 * ModelListBean per dimension, and each of those holds its options. An option with an onlineId
 * leads to a selectable variant, and flag 1 marks the option of the current product.
 */
package com.calderen.beans;

import com.calderen.request.BasicResult;

import java.util.List;

/**
 * 商品的全部规格
 */
public class NewModelBeans extends BasicResult<NewModelBeans.BodyBean> {

    public static class BodyBean {

        private List<ModelListBean> modelList;

        public List<ModelListBean> getModelList() {
            return modelList;
        }

        /**
         * This nested type hides com.calderen.beans.ModelListBean inside this file, so the simple
         * name here means this one.
         */
        public static class ModelListBean {

            private String modelName;
            private String model;
            private List<ModelOptionsListBean> modelOptionsList;

            public String getModelName() {
                return modelName;
            }

            public String getModel() {
                return model;
            }

            public List<ModelOptionsListBean> getModelOptionsList() {
                return modelOptionsList;
            }

            /**
             * Example: options A with flag 1, B with an onlineId and C with an empty onlineId are
             * the current choice, a selectable choice and a disabled one.
             */
            public static class ModelOptionsListBean {

                private String value;
                private String onlineId;//为空则不可选
                private int flag;//1为当前选中

                public String getValue() {
                    return value;
                }

                public String getOnlineId() {
                    return onlineId;
                }

                public int getFlag() {
                    return flag;
                }
            }
        }
    }
}

/*
 * Groups the correction labels for one kind of equipment under a title; the only mutable state is
 * each label's check flag, so the chosen ids are found by collecting the labels whose isCheck is
 * true.
 */
package com.renmedor.car.entity.equipment;

import com.renmedor.baselib.entity.BaseEntity;

import java.util.List;

/**
 * 某类设备的纠错标签（get_labels_by_type）：标题与可勾选的标签。
 */
public class ErrorTextEntity extends BaseEntity {
    private String title;
    /**
     * Can be null when the response carries no labels, so check it before iterating.
     */
    private List<LabelsBean> labels;

    public String getTitle() {
        return title;
    }

    public List<LabelsBean> getLabels() {
        return labels;
    }

    public static class LabelsBean extends BaseEntity {
        private int id;
        private String label_content;
        /**
         * 只在本机记录用户是否勾选。
         */
        private boolean check;

        public int getId() {
            return id;
        }

        public String getLabel_content() {
            return label_content;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}

/*
 * Groups one rating entry: a title, a list of star options, a list of label options, and a
 * separately set firstStar, all of type StarEntity. firstStar is not taken from the star list, so
 * it stays null unless set directly.
 */
package com.renmedor.mall.entity.evaluation;

import com.renmedor.baselib.entity.BaseEntity;

import java.util.List;

public class CommentEntryEntity extends BaseEntity {
    /**
     * title : 送货
     * star : [{"id":29,"configName":"送货","configValue":"5","status":1}]
     * Label : [{"id":29,"configName":"送货","configValue":"5","status":1}]
     */

    private StarEntity firstStar;
    private String title;
    private List<StarEntity> star;
    /**
     * The field name starts with a capital letter, while getLabel and setLabel expose it as the
     * bean property label. The class comment keys the data as Label.
     */
    private List<StarEntity> Label;

    public StarEntity getFirstStar() {
        return firstStar;
    }

    public void setFirstStar(StarEntity firstStar) {
        this.firstStar = firstStar;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<StarEntity> getStar() {
        return star;
    }

    public void setStar(List<StarEntity> star) {
        this.star = star;
    }

    public List<StarEntity> getLabel() {
        return Label;
    }

    public void setLabel(List<StarEntity> label) {
        Label = label;
    }
}

/*
 * Pairs two Score objects under the names get and send; both stay null until set or filled by
 * deserialization.
 */
package com.renmedor.newterritory.model.vo;

import com.renmedor.newterritory.model.Score;

public class ScoreVo {

    Score get;
    Score send;

    public Score getGet() {
        return get;
    }

    public void setGet(Score get) {
        this.get = get;
    }

    public Score getSend() {
        return send;
    }

    public void setSend(Score send) {
        this.send = send;
    }
}

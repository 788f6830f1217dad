package com.priravo.yibaifen.model;

/**
 * One identity of a user: identity_type 1 school, 2 coach, 3 partner; identity_id is the id of
 * that school, coach or partner.
 */
public class TIdentity {
    private Integer identity_type;
    private Integer identity_id;

    public Integer getIdentity_type() {
        return identity_type;
    }

    public Integer getIdentity_id() {
        return identity_id;
    }
}

package com.priravo.yibaifen.utils;

import com.priravo.yibaifen.model.TIdentity;

import java.util.List;

/**
 * Looks up a user's identities.
 */
public class IdentityUtil {
    /** The identity of the given type (1 school, 2 coach, 3 partner), or null. */
    public static TIdentity contain(List<TIdentity> identitis, int type) {
        if (identitis != null) {
            for (TIdentity identity : identitis) {
                if (identity.getIdentity_type() != null && identity.getIdentity_type() == type) {
                    return identity;
                }
            }
        }
        return null;
    }
}

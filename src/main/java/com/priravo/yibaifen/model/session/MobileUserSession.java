package com.priravo.yibaifen.model.session;

import com.priravo.yibaifen.model.vo.MobileUserVo;

/**
 * A logged-in session as the server returns it: the token that user requests carry, and the user.
 */
public class MobileUserSession {
    private String token;
    private MobileUserVo user;

    public String getToken() {
        return token;
    }

    public MobileUserVo getUser() {
        return user;
    }
}

/*
 * Looks up a role icon URL by role type and gender from a list of roles.
 */
package com.fenberix.live.sdk.lib.utils;

import com.fenberix.network.http.json.model.Role;

import java.util.List;

public class VestUtils {

    public static String getVestUrl(List<Role> list,byte roleType,byte gender) {

        if (list != null && list.size() > 0) {

            // The first matching role decides: gender 1 gives its woman icon, 2 its man icon;
            // other genders scan on and yield null.
            for (Role r : list) {
                if (r.getRole() == roleType) {
                    if (gender == 1) {
                        return r.getWoman_icon();
                    } else if (gender == 2) {
                        return r.getMan_icon();
                    }
                }
            }
        }

        return null;
    }

}

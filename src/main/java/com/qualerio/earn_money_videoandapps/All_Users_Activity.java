/*
 * Holds one user's id, email and point value as strings for Firebase Realtime Database mapping,
 * which needs the empty constructor and the public fields or getter/setter pairs;
 * @IgnoreExtraProperties makes database keys with no matching property get ignored.
 */
package com.qualerio.earn_money_videoandapps;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class All_Users_Activity {

    public String id;
    public String email;
    public String Point;

    public All_Users_Activity() {
    }

    public All_Users_Activity(String id, String email, String point) {
        this.id = id;
        this.email = email;
        this.Point = point;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getPoints() {
        return Point;
    }
    public void setId(String id) {
        this.id = id;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPoints(String Point) {
        this.Point = Point;
    }
}

/*
 * Holds one redeem request as four strings: user id, email, points and payment method. The
 * no-argument constructor and the getter and setter pairs let Firebase Realtime Database convert
 * it to and from a node, as Redeem does through setValue.
 */
package com.qualerio.earn_money_videoandapps;

public class Redee_Pay_Act {
    public String id_red, email_red, Point_red, Payment;

    public Redee_Pay_Act() {
    }

    /**
     * Redeem passes, in order, the auth uid, the account title text, the entered points and the
     * payment method.
     */
    public Redee_Pay_Act(String id_red, String email_red, String point, String payment) {
        this.id_red = id_red;
        this.email_red = email_red;
        this.Point_red = point;
        this.Payment = payment;
    }

    public String getId_red() {
        return id_red;
    }

    public String getEmail_red() {
        return email_red;
    }

    public String getPoint() {
        return Point_red;
    }

    public String getPayment() {
        return Payment;
    }

    public void setId_red(String id_red) {
        this.id_red = id_red;
    }

    public void setEmail_red(String email_red) {
        this.email_red = email_red;
    }

    public void setPoint(String point) {
        this.Point_red = point;
    }

    public void setPayment(String payment) {
        this.Payment = payment;
    }
}

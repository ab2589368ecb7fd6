/*
 * A plain holder with no logic: each private field has a public setter that writes it unchanged,
 * and every field except invalidValue has a public getter that returns it unchanged, so what a
 * reflective row mapper stores is exactly what a test reads back. The fields cover int, long,
 * double, boolean, String, both java.util.Date and java.sql.Date, and BigDecimal, and the boolean
 * one uses the isFlg getter form. Until a setter runs, the primitives read 0, 0.0 or false and the
 * object fields read null.
 */
package org.galnelia.nuda.mapper;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * DaoHelperTestで結果行を詰めるBeanです。セッタはpublicだけを修飾子に持ちます。
 */
public class TestBean {

    /** 連番. */
    private int seq;

    /** 名前. */
    private String name;

    /** 日付(java.util.Date). */
    private java.util.Date date;

    /** 日付(java.sql.Date). */
    private java.sql.Date date2;

    /** 時刻. */
    private long time;

    /** 値. */
    private double value;

    /** 金額. */
    private BigDecimal currency;

    /** フラグ. */
    private boolean flg;

    /** 大文字の列UPPER_CASEに対応する値. */
    private String upper_case;

    /** DaoHelperが扱わない型(BigInteger)の列を受けるセッタの値. */
    private BigInteger invalidValue;

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public java.util.Date getDate() {
        return date;
    }

    /**
     * Takes java.util.Date, while setDate2 takes java.sql.Date, so the two date setters differ by
     * parameter type.
     */
    public void setDate(java.util.Date date) {
        this.date = date;
    }

    public java.sql.Date getDate2() {
        return date2;
    }

    public void setDate2(java.sql.Date date2) {
        this.date2 = date2;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public BigDecimal getCurrency() {
        return currency;
    }

    public void setCurrency(BigDecimal currency) {
        this.currency = currency;
    }

    public boolean isFlg() {
        return flg;
    }

    public void setFlg(boolean flg) {
        this.flg = flg;
    }

    /**
     * The underscore in upper_case is kept as written in both the getter and setter names.
     */
    public String getUpper_case() {
        return upper_case;
    }

    public void setUpper_case(String upper_case) {
        this.upper_case = upper_case;
    }

    /**
     * invalidValue has only this setter, so its value can be written but never read back through
     * the class.
     */
    public void setInvalidValue(BigInteger invalidValue) {
        this.invalidValue = invalidValue;
    }
}

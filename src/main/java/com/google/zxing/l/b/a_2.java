package com.google.zxing.l.b;

/**
 * Declaration order differs from bits order, so ordinal() does not match i(). For example, L has
 * ordinal 0 but bits 1.
 */
public enum a_2 {

    L(0x01),
    M(0x00),
    Q(0x03),
    H(0x02);

    private final int b;

    static {
        // constants ordered by their bits value
        a_2[] byBits = {M, L, H, Q};
    }

    private a_2(int b) {
        this.b = b;
    }

    /**
     * @return the bits value of this constant
     */
    public int i() {
        return b;
    }

}

package com.google.zxing.qrcode.decoder;

/**
 * Declaration order differs from bits order, so ordinal() does not match getBits(). For example, L has
 * ordinal 0 but bits 1.
 */
public enum ErrorCorrectionLevel {

    L(0x01),
    M(0x00),
    Q(0x03),
    H(0x02);

    private final int bits;

    static {
        // constants ordered by their bits value
        ErrorCorrectionLevel[] byBits = {M, L, H, Q};
    }

    private ErrorCorrectionLevel(int bits) {
        this.bits = bits;
    }

    /**
     * @return the bits value of this constant
     */
    public int getBits() {
        return bits;
    }

}

/*
 * Defines int sort-column codes from 1 to 113 with no gaps and no code 0. After five single
 * columns at 1 to 5, the rest form nine blocks of twelve, one for each period suffix in the order
 * DAY, 3DAY, 5DAY, 10DAY, 3MIN, 5MIN, 10MIN, 30MIN, 60MIN, with block k (0 to 8) starting at 6 +
 * 12 × k. Inside every block the same twelve column stems repeat at the same offsets, so any code
 * from 6 up splits as block = (code − 6) / 12 and offset = (code − 6) % 12. For example, 73 gives
 * 67 / 12 = 5, the 5MIN block, and 67 % 12 = 7, the DDZJZB stem.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

public final class E_MF_RANK_SORT_COLUMN implements Serializable {
    /**
     * 0 is not a column, so an int field left at its default matches no constant here, and any
     * range check on these codes starts at 1.
     */
    public static final int _EMRC_CODE                                                                  = 1;
    public static final int _EMRC_NAME                                                                  = 2;
    public static final int _EMRC_NOWPRICE                                                              = 3;
    public static final int _EMRC_CHG                                                                   = 4;
    /**
     * Codes 1 to 5 come before the blocks, and the block split gives them a negative difference (5
     * − 6 = −1), so code that splits a code into block and offset has to check code >= 6 first.
     */
    public static final int _EMRC_CHANGE                                                                = 5;
    /**
     * Offset 0 of the DAY block (k = 0, codes 6 to 17). The twelve stems alternate, with LR names
     * at even offsets and ZB names at odd offsets, pairing ZL, SH, CDDZJ, DDZJ, ZDZJ and XDZJ in
     * that order; an LR code plus 1 is the ZB code of the same stem and period, e.g. 6 + 1 = 7.
     */
    public static final int _EMRC_DAY_ZLLR                                                              = 6;
    public static final int _EMRC_DAY_ZLZB                                                              = 7;
    /**
     * The SH pair sits at offsets 2 and 3. Pair number p (counting from 0) starts at offset 2 × p,
     * so the fourth pair, DDZJ, starts at offset 6, which is 12 in this block.
     */
    public static final int _EMRC_DAY_SHLR                                                              = 8;
    public static final int _EMRC_DAY_SHZB                                                              = 9;
    /**
     * CDDZJ is the third pair, at offsets 4 and 5, so in any block its codes are base + 4 and base
     * + 5: here 10 and 11, and in the 60MIN block 106 and 107.
     */
    public static final int _EMRC_DAY_CDDZJLR                                                           = 10;
    public static final int _EMRC_DAY_CDDZJZB                                                           = 11;
    public static final int _EMRC_DAY_DDZJLR                                                            = 12;
    public static final int _EMRC_DAY_DDZJZB                                                            = 13;
    public static final int _EMRC_DAY_ZDZJLR                                                            = 14;
    public static final int _EMRC_DAY_ZDZJZB                                                            = 15;
    /**
     * XDZJ is the last pair, at offsets 10 and 11. A thirteenth stem would change the block width
     * and shift every later value from 18 up, so a stem cannot be added without renumbering every
     * later code.
     */
    public static final int _EMRC_DAY_XDZJLR                                                            = 16;
    public static final int _EMRC_DAY_XDZJZB                                                            = 17;
    /**
     * Block k = 1 starts at 6 + 12 = 18 and runs to 29; each stem sits exactly 12 above its DAY
     * code, e.g. SHZB moves from 9 to 21.
     */
    public static final int _EMRC_3DAY_ZLLR                                                             = 18;
    public static final int _EMRC_3DAY_ZLZB                                                             = 19;
    public static final int _EMRC_3DAY_SHLR                                                             = 20;
    public static final int _EMRC_3DAY_SHZB                                                             = 21;
    public static final int _EMRC_3DAY_CDDZJLR                                                          = 22;
    public static final int _EMRC_3DAY_CDDZJZB                                                          = 23;
    public static final int _EMRC_3DAY_DDZJLR                                                           = 24;
    public static final int _EMRC_3DAY_DDZJZB                                                           = 25;
    public static final int _EMRC_3DAY_ZDZJLR                                                           = 26;
    public static final int _EMRC_3DAY_ZDZJZB                                                           = 27;
    public static final int _EMRC_3DAY_XDZJLR                                                           = 28;
    public static final int _EMRC_3DAY_XDZJZB                                                           = 29;
    /**
     * Block k = 2 starts at 6 + 24 = 30 and runs to 41, e.g. XDZJLR at 16 + 24 = 40.
     */
    public static final int _EMRC_5DAY_ZLLR                                                             = 30;
    public static final int _EMRC_5DAY_ZLZB                                                             = 31;
    public static final int _EMRC_5DAY_SHLR                                                             = 32;
    public static final int _EMRC_5DAY_SHZB                                                             = 33;
    public static final int _EMRC_5DAY_CDDZJLR                                                          = 34;
    public static final int _EMRC_5DAY_CDDZJZB                                                          = 35;
    public static final int _EMRC_5DAY_DDZJLR                                                           = 36;
    public static final int _EMRC_5DAY_DDZJZB                                                           = 37;
    public static final int _EMRC_5DAY_ZDZJLR                                                           = 38;
    public static final int _EMRC_5DAY_ZDZJZB                                                           = 39;
    public static final int _EMRC_5DAY_XDZJLR                                                           = 40;
    public static final int _EMRC_5DAY_XDZJZB                                                           = 41;
    /**
     * Block k = 3 covers 42 to 53 and is the last block with a DAY suffix; the four day blocks
     * together span 6 to 53, 48 codes in all.
     */
    public static final int _EMRC_10DAY_ZLLR                                                            = 42;
    public static final int _EMRC_10DAY_ZLZB                                                            = 43;
    public static final int _EMRC_10DAY_SHLR                                                            = 44;
    public static final int _EMRC_10DAY_SHZB                                                            = 45;
    public static final int _EMRC_10DAY_CDDZJLR                                                         = 46;
    public static final int _EMRC_10DAY_CDDZJZB                                                         = 47;
    public static final int _EMRC_10DAY_DDZJLR                                                          = 48;
    public static final int _EMRC_10DAY_DDZJZB                                                          = 49;
    public static final int _EMRC_10DAY_ZDZJLR                                                          = 50;
    public static final int _EMRC_10DAY_ZDZJZB                                                          = 51;
    public static final int _EMRC_10DAY_XDZJLR                                                          = 52;
    public static final int _EMRC_10DAY_XDZJZB                                                          = 53;
    /**
     * Block k = 4 covers 54 to 65 and is the first of five blocks with a MIN suffix, which
     * together span 54 to 113, 60 codes in all.
     */
    public static final int _EMRC_3MIN_ZLLR                                                             = 54;
    public static final int _EMRC_3MIN_ZLZB                                                             = 55;
    public static final int _EMRC_3MIN_SHLR                                                             = 56;
    public static final int _EMRC_3MIN_SHZB                                                             = 57;
    public static final int _EMRC_3MIN_CDDZJLR                                                          = 58;
    public static final int _EMRC_3MIN_CDDZJZB                                                          = 59;
    public static final int _EMRC_3MIN_DDZJLR                                                           = 60;
    public static final int _EMRC_3MIN_DDZJZB                                                           = 61;
    public static final int _EMRC_3MIN_ZDZJLR                                                           = 62;
    public static final int _EMRC_3MIN_ZDZJZB                                                           = 63;
    public static final int _EMRC_3MIN_XDZJLR                                                           = 64;
    public static final int _EMRC_3MIN_XDZJZB                                                           = 65;
    /**
     * Block k = 5 covers 66 to 77, e.g. ZLZB at 66 + 1 = 67.
     */
    public static final int _EMRC_5MIN_ZLLR                                                             = 66;
    public static final int _EMRC_5MIN_ZLZB                                                             = 67;
    public static final int _EMRC_5MIN_SHLR                                                             = 68;
    public static final int _EMRC_5MIN_SHZB                                                             = 69;
    public static final int _EMRC_5MIN_CDDZJLR                                                          = 70;
    public static final int _EMRC_5MIN_CDDZJZB                                                          = 71;
    public static final int _EMRC_5MIN_DDZJLR                                                           = 72;
    public static final int _EMRC_5MIN_DDZJZB                                                           = 73;
    public static final int _EMRC_5MIN_ZDZJLR                                                           = 74;
    public static final int _EMRC_5MIN_ZDZJZB                                                           = 75;
    public static final int _EMRC_5MIN_XDZJLR                                                           = 76;
    public static final int _EMRC_5MIN_XDZJZB                                                           = 77;
    /**
     * Block k = 6 covers 78 to 89, e.g. ZDZJLR at 78 + 8 = 86.
     */
    public static final int _EMRC_10MIN_ZLLR                                                            = 78;
    public static final int _EMRC_10MIN_ZLZB                                                            = 79;
    public static final int _EMRC_10MIN_SHLR                                                            = 80;
    public static final int _EMRC_10MIN_SHZB                                                            = 81;
    public static final int _EMRC_10MIN_CDDZJLR                                                         = 82;
    public static final int _EMRC_10MIN_CDDZJZB                                                         = 83;
    public static final int _EMRC_10MIN_DDZJLR                                                          = 84;
    public static final int _EMRC_10MIN_DDZJZB                                                          = 85;
    public static final int _EMRC_10MIN_ZDZJLR                                                          = 86;
    public static final int _EMRC_10MIN_ZDZJZB                                                          = 87;
    public static final int _EMRC_10MIN_XDZJLR                                                          = 88;
    public static final int _EMRC_10MIN_XDZJZB                                                          = 89;
    /**
     * Block k = 7 covers 90 to 101, e.g. CDDZJZB at 90 + 5 = 95.
     */
    public static final int _EMRC_30MIN_ZLLR                                                            = 90;
    public static final int _EMRC_30MIN_ZLZB                                                            = 91;
    public static final int _EMRC_30MIN_SHLR                                                            = 92;
    public static final int _EMRC_30MIN_SHZB                                                            = 93;
    public static final int _EMRC_30MIN_CDDZJLR                                                         = 94;
    public static final int _EMRC_30MIN_CDDZJZB                                                         = 95;
    public static final int _EMRC_30MIN_DDZJLR                                                          = 96;
    public static final int _EMRC_30MIN_DDZJZB                                                          = 97;
    public static final int _EMRC_30MIN_ZDZJLR                                                          = 98;
    public static final int _EMRC_30MIN_ZDZJZB                                                          = 99;
    public static final int _EMRC_30MIN_XDZJLR                                                          = 100;
    public static final int _EMRC_30MIN_XDZJZB                                                          = 101;
    /**
     * Block k = 8 covers 102 to 113. XDZJZB at 102 + 11 = 113 is the highest code, and a further
     * block would start at 6 + 12 × 9 = 114.
     */
    public static final int _EMRC_60MIN_ZLLR                                                            = 102;
    public static final int _EMRC_60MIN_ZLZB                                                            = 103;
    public static final int _EMRC_60MIN_SHLR                                                            = 104;
    public static final int _EMRC_60MIN_SHZB                                                            = 105;
    public static final int _EMRC_60MIN_CDDZJLR                                                         = 106;
    public static final int _EMRC_60MIN_CDDZJZB                                                         = 107;
    public static final int _EMRC_60MIN_DDZJLR                                                          = 108;
    public static final int _EMRC_60MIN_DDZJZB                                                          = 109;
    public static final int _EMRC_60MIN_ZDZJLR                                                          = 110;
    public static final int _EMRC_60MIN_ZDZJZB                                                          = 111;
    public static final int _EMRC_60MIN_XDZJLR                                                          = 112;
    public static final int _EMRC_60MIN_XDZJZB                                                          = 113;

}

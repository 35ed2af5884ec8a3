/*
 * Defines the integer codes for index types as public static final int constants, with no methods,
 * instance state or lookup logic. Each name is tied to its code only by the literal assigned here.
 * Because these are compile-time constants, Java copies each literal into any class compiled
 * against it, so changing a value means recompiling every user. Codes run from 0 to 343 with no
 * two constants sharing a value, but 184, 200, 201 and 303 to 307 are skipped. The order in the
 * file also departs from numeric order in places, so neither position nor a count of constants
 * gives a code.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

/**
 * Final and made only of static fields, so an instance has no state and serialising one writes no
 * field data; the class matters only through its constants.
 */
public final class E_INDEX_TYPE implements Serializable {
  /**
   * Zero is the none code and also the default of an uninitialised int field, so a field that was
   * never set reads as this value rather than as a real index type.
   */
  public final static int _E_INDEX_NONE = 0;
  public final static int _E_INDEX_WXCP = 1;
  public final static int _E_INDEX_QKJCY = 2;
  public final static int _E_INDEX_ZTJB = 3;
  public final static int _E_INDEX_DXJJ = 4;
  public final static int _E_INDEX_ZLGJ = 5;
  public final static int _E_INDEX_ZLCT = 6;
  public final static int _E_INDEX_HJJC = 7;
  public final static int _E_INDEX_SWJC = 8;
  public final static int _E_INDEX_LS_F = 9;
  public final static int _E_INDEX_TS_F = 10;
  public final static int _E_INDEX_BSJK = 11;
  public final static int _E_INDEX_DYGZMX = 12;
  public final static int _E_INDEX_DYZCMX = 13;
  public final static int _E_INDEX_XTXG = 14;
  public final static int _E_INDEX_TSXG = 15;
  public final static int _E_INDEX_JDXG = 16;
  public final static int _E_INDEX_YHXG = 17;
  public final static int _E_INDEX_MJXG = 18;
  public final static int _E_INDEX_MJ60 = 19;
  public final static int _E_INDEX_QSDXJGG = 20;
  public final static int _E_INDEX_MMRQJGG = 21;
  public final static int _E_INDEX_JYAQJGG = 22;
  public final static int _E_INDEX_CWPGJGG = 23;
  public final static int _E_INDEX_ZHPXJGG = 24;
  public final static int _E_INDEX_QSAQPF = 25;
  public final static int _E_INDEX_QSAQZCYL = 26;
  public final static int _E_INDEX_QSAQZT = 27;
  public final static int _E_INDEX_ZJDL = 28;
  public final static int _E_INDEX_ZJKP = 29;
  public final static int _E_INDEX_ZJLX = 30;
  public final static int _E_INDEX_DPFX = 31;
  public final static int _E_INDEX_CWML = 32;
  public final static int _E_INDEX_SSZF = 33;
  public final static int _E_INDEX_FLXG12 = 34;
  public final static int _E_INDEX_FLXG13 = 35;
  public final static int _E_INDEX_DDX_RED = 36;
  public final static int _E_INDEX_DYYH = 37;
  public final static int _E_INDEX_DYEH = 38;
  public final static int _E_INDEX_HJY = 39;
  public final static int _E_INDEX_PKS = 40;
  public final static int _E_INDEX_DZZJ = 41;
  public final static int _E_INDEX_GRZMR = 42;
  public final static int _E_INDEX_GSZG = 43;
  public final static int _E_INDEX_JGYZG = 44;
  public final static int _E_INDEX_MJDY = 45;
  public final static int _E_INDEX_PJDS = 46;
  public final static int _E_INDEX_SCRMGZ = 47;
  public final static int _E_INDEX_DYDZ = 48;
  public final static int _E_INDEX_YJYZ = 49;
  public final static int _E_INDEX_YPZTYC = 50;
  public final static int _E_INDEX_YQNG = 51;
  public final static int _E_INDEX_BDLT = 52;
  public final static int _E_INDEX_CDLT = 53;
  public final static int _E_INDEX_CZLT = 54;
  public final static int _E_INDEX_JZLT = 55;
  public final static int _E_INDEX_QSLT = 56;
  public final static int _E_INDEX_RDLT = 57;
  public final static int _E_INDEX_ZCLT = 58;
  public final static int _E_INDEX_ZTLT = 59;
  public final static int _E_INDEX_ZJLT = 60;
  /**
   * XGZB1 through XGZB20 run without a break from 61 to 80, so suffix n maps to 60 + n, for
   * example XGZB13 = 73; this holds only inside this run.
   */
  public final static int _E_INDEX_XGZB1 = 61;
  public final static int _E_INDEX_XGZB2 = 62;
  public final static int _E_INDEX_XGZB3 = 63;
  public final static int _E_INDEX_XGZB4 = 64;
  public final static int _E_INDEX_XGZB5 = 65;
  public final static int _E_INDEX_XGZB6 = 66;
  public final static int _E_INDEX_XGZB7 = 67;
  public final static int _E_INDEX_XGZB8 = 68;
  public final static int _E_INDEX_XGZB9 = 69;
  public final static int _E_INDEX_XGZB10 = 70;
  public final static int _E_INDEX_XGZB11 = 71;
  public final static int _E_INDEX_XGZB12 = 72;
  public final static int _E_INDEX_XGZB13 = 73;
  public final static int _E_INDEX_XGZB14 = 74;
  public final static int _E_INDEX_XGZB15 = 75;
  public final static int _E_INDEX_XGZB16 = 76;
  public final static int _E_INDEX_XGZB17 = 77;
  public final static int _E_INDEX_XGZB18 = 78;
  public final static int _E_INDEX_XGZB19 = 79;
  public final static int _E_INDEX_XGZB20 = 80;
  public final static int _E_INDEX_BDGZ = 81;
  /**
   * The FCT_ codes 89 to 94 are consecutive, but FCT_VOL sits apart at 167, so a single range
   * check from 89 to 94 does not cover every FCT_ code.
   */
  public final static int _E_INDEX_DXLS = 82;
  public final static int _E_INDEX_FZXZ = 83;
  public final static int _E_INDEX_FLZT = 84;
  public final static int _E_INDEX_LHXF = 85;
  public final static int _E_INDEX_WJJ = 86;
  public final static int _E_INDEX_WJCP = 87;
  public final static int _E_INDEX_YZQD = 88;
  public final static int _E_INDEX_FCT_BOLL = 89;
  public final static int _E_INDEX_FCT_KDJ = 90;
  /**
   * The BSJK_ sub-codes at 98 to 100 have no arithmetic link to BSJK at 11, and BSJK_WXJK_MRJG
   * lands far off at 166, so a sub-code cannot be derived from its parent.
   */
  public final static int _E_INDEX_FCT_MACD = 91;
  public final static int _E_INDEX_FCT_RSI = 92;
  public final static int _E_INDEX_FCT_DKX = 93;
  public final static int _E_INDEX_FCT_DYZCMX_JGYW = 94;
  public final static int _E_INDEX_KDJ_DSX = 95;
  public final static int _E_INDEX_MA_DSX = 96;
  public final static int _E_INDEX_MACD_DSX = 97;
  public final static int _E_INDEX_BSJK_BDJK = 98;
  public final static int _E_INDEX_BSJK_WXJK = 99;
  public final static int _E_INDEX_BSJK_SBFZJK = 100;
  public final static int _E_INDEX_TSXG_CPLS = 101;
  public final static int _E_INDEX_TSXG_ZJBY = 102;
  public final static int _E_INDEX_TSXG_MACDDZQGZ = 103;
  public final static int _E_INDEX_TSXG_GSBD = 104;
  public final static int _E_INDEX_TSXG_DKLC = 105;
  public final static int _E_INDEX_TSXG_HCNLBY = 106;
  /**
   * XTXG_ codes and their _HIS forms differ by no fixed step: MACDJX goes from 107 to 176 (69
   * apart) while LNJB goes from 112 to 179 (67 apart), so each _HIS code has to be read from its
   * own constant.
   */
  public final static int _E_INDEX_XTXG_MACDJX = 107;
  public final static int _E_INDEX_XTXG_DBHSB = 108;
  public final static int _E_INDEX_XTXG_SDHT = 109;
  public final static int _E_INDEX_XTXG_JDXG = 110;
  public final static int _E_INDEX_XTXG_DFP = 111;
  public final static int _E_INDEX_XTXG_LNJB = 112;
  public final static int _E_INDEX_XTXG_PZTP = 113;
  public final static int _E_INDEX_XTXG_XBSY = 114;
  public final static int _E_INDEX_MJXG_DXLS = 115;
  public final static int _E_INDEX_MJXG_SSQL = 116;
  public final static int _E_INDEX_MJXG_YXQN = 117;
  public final static int _E_INDEX_YHXG_ZJXB = 118;
  public final static int _E_INDEX_YHXG_HJZ = 119;
  public final static int _E_INDEX_JDXG_BHLCT = 120;
  public final static int _E_INDEX_JDXG_MMPP = 121;
  public final static int _E_INDEX_JDXG_QSDD = 122;
  public final static int _E_INDEX_JDXG_CYHT = 123;
  public final static int _E_INDEX_JDXG_BTX = 124;
  public final static int _E_INDEX_JDXG_QLDX = 125;
  public final static int _E_INDEX_MHDZ = 126;
  public final static int _E_INDEX_CPXHD = 127;
  /**
   * The _HIS forms are separate values with no constant offset from their base codes: DXJJ is 4
   * and DXJJ_HIS is 128 (124 apart), while DYYH is 37 and DYYH_HIS is 129 (92 apart).
   */
  public final static int _E_INDEX_DXJJ_HIS = 128;
  public final static int _E_INDEX_DYYH_HIS = 129;
  public final static int _E_INDEX_DYEH_HIS = 130;
  public final static int _E_INDEX_HJY_HIS = 131;
  public final static int _E_INDEX_PKS_HIS = 132;
  public final static int _E_INDEX_DJPD = 133;
  public final static int _E_INDEX_WXCP_B = 134;
  public final static int _E_INDEX_WXCP_B_HIS = 135;
  public final static int _E_INDEX_WXCP_BT = 136;
  public final static int _E_INDEX_ZTJBNEW = 137;
  public final static int _E_INDEX_ZTJB_APP = 138;
  public final static int _E_INDEX_XSBDW = 139;
  public final static int _E_INDEX_PYTHON_HSB = 140;
  public final static int _E_INDEX_PYTHON_QMZX = 141;
  public final static int _E_INDEX_PYTHON_DWCZX = 142;
  public final static int _E_INDEX_PYTHON_KZTM = 143;
  public final static int _E_INDEX_PYTHON_SGCX = 144;
  public final static int _E_INDEX_PYTHON_DFP = 145;
  public final static int _E_INDEX_PYTHON_SSSF = 146;
  public final static int _E_INDEX_PYTHON_SKYX = 147;
  public final static int _E_INDEX_PYTHON_PTDB = 148;
  public final static int _E_INDEX_PYTHON_DWBPYX = 149;
  public final static int _E_INDEX_PYTHON_XSYJ = 150;
  public final static int _E_INDEX_ZLGZ = 151;
  public final static int _E_INDEX_ZLT0 = 152;
  public final static int _E_INDEX_ZLT0_RTMIN = 153;
  public final static int _E_INDEX_ZLT0_DAY = 154;
  public final static int _E_INDEX_LB = 155;
  public final static int _E_INDEX_LB_RTMIN = 156;
  public final static int _E_INDEX_XSBDXG = 157;
  public final static int _E_INDEX_XSBDXG_HIS = 158;
  public final static int _E_INDEX_QDYCL = 159;
  /**
   * ZJDL_L2 at 160 and its _RTMIN and _DAY forms at 162 and 163 are split by XSBDW_YJ at 161, so
   * the three do not form one consecutive block.
   */
  public final static int _E_INDEX_ZJDL_L2 = 160;
  public final static int _E_INDEX_XSBDW_YJ = 161;
  public final static int _E_INDEX_ZJDL_L2_RTMIN = 162;
  public final static int _E_INDEX_ZJDL_L2_DAY = 163;
  public final static int _E_INDEX_ZCYL = 164;
  public final static int _E_INDEX_ZCYL_DAY = 165;
  public final static int _E_INDEX_BSJK_WXJK_MRJG = 166;
  public final static int _E_INDEX_FCT_VOL = 167;
  public final static int _E_INDEX_ZPZY = 168;
  public final static int _E_INDEX_WPQL = 169;
  public final static int _E_INDEX_LZJJ = 170;
  public final static int _E_INDEX_LZJJ_HIS = 171;
  public final static int _E_INDEX_ZLGJ_HIS = 172;
  public final static int _E_INDEX_ZLCT_HIS = 173;
  public final static int _E_INDEX_HJJC_HIS = 174;
  public final static int _E_INDEX_SWJC_HIS = 175;
  public final static int _E_INDEX_XTXG_MACDJX_HIS = 176;
  public final static int _E_INDEX_XTXG_DBHSB_HIS = 177;
  public final static int _E_INDEX_XTXG_SDHT_HIS = 178;
  public final static int _E_INDEX_XTXG_LNJB_HIS = 179;
  public final static int _E_INDEX_XSBDW_PZ = 180;
  public final static int _E_INDEX_LHB_JGWM = 181;
  public final static int _E_INDEX_LHB_YGTC = 182;
  public final static int _E_INDEX_LHB_CBQC = 183;
  /**
   * Value 184 is skipped: LHB_CBQC is 183 and this is 185, so no constant in this class equals
   * 184.
   */
  public final static int _E_INDEX_DXJL_DJGD = 185;
  public final static int _E_INDEX_LHB_JGWM_HIS = 186;
  public final static int _E_INDEX_LHB_YGTC_HIS = 187;
  public final static int _E_INDEX_LHB_CBQC_HIS = 188;
  public final static int _E_INDEX_JZXL = 189;
  public final static int _E_INDEX_YQRG = 190;
  public final static int _E_INDEX_QSRG = 191;
  public final static int _E_INDEX_JZRG = 192;
  public final static int _E_INDEX_ALLRG = 193;
  public final static int _E_INDEX_HQQSG = 194;
  public final static int _E_INDEX_ZPZY_RQBS = 195;
  public final static int _E_INDEX_ZPZY_YZWM = 196;
  public final static int _E_INDEX_ZPZY_ZJQY = 197;
  public final static int _E_INDEX_QLGC_ZPZY = 198;
  public final static int _E_INDEX_WPQLNEW = 199;
  /**
   * 200 and 201 are skipped after WPQLNEW at 199, so this run resumes at 202.
   */
  public final static int _E_INDEX_QLGC_WPQL = 202;
  public final static int _E_INDEX_WXQL_SQFZ = 203;
  public final static int _E_INDEX_WXQL_SZTD = 204;
  public final static int _E_INDEX_WXQL_DWCD = 205;
  public final static int _E_INDEX_QLGC_WXQL = 206;
  public final static int _E_INDEX_DDLDJ = 207;
  public final static int _E_INDEX_CDQB = 208;
  public final static int _E_INDEX_QLGC_ZTJB = 209;
  public final static int _E_INDEX_QSYHCD = 210;
  public final static int _E_INDEX_SDJJ = 211;
  public final static int _E_INDEX_QSQB = 212;
  public final static int _E_INDEX_GZZZ = 213;
  public final static int _E_INDEX_HJHC = 214;
  public final static int _E_INDEX_DN_QSQD = 215;
  public final static int _E_INDEX_ZJ_ZPZY = 216;
  public final static int _E_INDEX_CJDD = 217;
  public final static int _E_INDEX_QJCMN = 218;
  public final static int _E_INDEX_BLK_DDERANK = 219;
  public final static int _E_INDEX_BLK_QJCMN_DTGC = 220;
  public final static int _E_INDEX_BLK_QJCMN_CFGC = 221;
  public final static int _E_INDEX_LTJB = 222;
  public final static int _E_INDEX_EBDL = 223;
  public final static int _E_INDEX_HWKYY_CDDS = 224;
  public final static int _E_INDEX_HWKYY_ZZLS = 225;
  public final static int _E_INDEX_GNN_ZJWW = 226;
  public final static int _E_INDEX_GNN_ZTXN = 227;
  public final static int _E_INDEX_DDTJ = 228;
  public final static int _E_INDEX_DDCM = 229;
  public final static int _E_INDEX_DDDN = 230;
  public final static int _E_INDEX_QLGC_XSBDW = 231;
  public final static int _E_INDEX_QLGC_XSBDW_HIS = 232;
  public final static int _E_INDEX_ZGB_LZYH = 233;
  public final static int _E_INDEX_ZGB_LZYH_YZGC = 234;
  public final static int _E_INDEX_STJGC = 235;
  public final static int _E_INDEX_CDJJJGC = 236;
  public final static int _E_INDEX_YZJGC = 237;
  public final static int _E_INDEX_QSYBP = 238;
  public final static int _E_INDEX_GNN_ZJB = 239;
  public final static int _E_INDEX_GNN_ZJBB = 240;
  public final static int _E_INDEX_GNN_TOP = 241;
  public final static int _E_INDEX_DMGC = 242;
  public final static int _E_INDEX_CJDD_MARKET_HOT = 243;
  public final static int _E_INDEX_CJDD_ALL = 244;
  public final static int _E_INDEX_CJDD_TPDD = 245;
  public final static int _E_INDEX_CJDD_CDDD = 246;
  public final static int _E_INDEX_XBLD = 247;
  public final static int _E_INDEX_FJLD = 248;
  public final static int _E_INDEX_ZLZD = 249;
  public final static int _E_INDEX_GNN_DBDX_HIS = 250;
  public final static int _E_INDEX_GNN_LBYCBB = 251;
  public final static int _E_INDEX_GNN_LBYCZJB = 252;
  public final static int _E_INDEX_GNN_LBYCCGL = 253;
  
  /**
   * Values pass 255 within this block, so AX_XYBJX_TENDAYS at 256 no longer fits an unsigned byte;
   * codes already exceeded the signed byte limit of 127 at CPXHD, so storing any code needs at
   * least 16 bits.
   */
  public final static int _E_INDEX_AX_WXCP = 254;
  public final static int _E_INDEX_AX_XYBJX = 255;
  public final static int _E_INDEX_AX_XYBJX_TENDAYS = 256;
  public final static int _E_INDEX_AX_XYBJX_HIS = 257;
  
  public final static int _E_INDEX_LTZSXH = 258;
  public final static int _E_INDEX_LTZSJK = 259;
  public final static int _E_INDEX_DBKX = 260;
  public final static int _E_INDEX_TPFB = 261;
  public final static int _E_INDEX_FTJK = 262;
  public final static int _E_INDEX_ZBTP = 263;
  public final static int _E_INDEX_YYFZ = 264;
  public final static int _E_INDEX_HHBZTYZ = 265;
  public final static int _E_INDEX_DDLD = 266;
  public final static int _E_INDEX_QBDH = 267;
  public final static int _E_INDEX_SHZS = 268;
  public final static int _E_INDEX_LTJJ = 269;
  public final static int _E_INDEX_LTJJ_ZJB = 270;
  public final static int _E_INDEX_LTJJ_HIS = 271;
  public final static int _E_INDEX_LTJJ_STATIS = 272;
  public final static int _E_INDEX_GDS_BT = 273;
  public final static int _E_INDEX_GDS_LTSYB = 274;
  public final static int _E_INDEX_GDS_YZGC = 275;

  public final static int _E_INDEX_LTJJ_GG = 276;
  public final static int _E_INDEX_LTQDXH = 277;
  public final static int _E_INDEX_LTQDJK = 278;
  public final static int _E_INDEX_HHBZTYZ_ZJB = 279;
  public final static int _E_INDEX_HHBZTYZ_HIS = 280;
  public final static int _E_INDEX_HHBZTYZ_STATIS = 281;
  public final static int _E_INDEX_QUANT_BDDD = 282;
  public final static int _E_INDEX_QUANT_TPDD = 283; 
  public final static int _E_INDEX_QUANT_CDDD = 284;
  public final static int _E_INDEX_QUANT_CJDD_ALL = 285;
  public final static int _E_INDEX_QUANT_CJDD_FCT = 286;

  public final static int _E_INDEX_ZB_ZT = 287;
  public final static int _E_INDEX_NBXZJYD = 288;  
  public final static int _E_INDEX_JZLT_DN = 289;
  public final static int _E_INDEX_LTQDXH_HTTP = 290;
  public final static int _E_INDEX_JZLT_XH = 291;

  public final static int _E_INDEX_ZXJT_LS_F = 292;
  public final static int _E_INDEX_ZXJT_TS_F = 293;
  public final static int _E_INDEX_YY_HHB = 294;
  public final static int _E_INDEX_YY_HB = 295;
  public final static int _E_INDEX_ZT_FORECAST = 296;
  /**
   * ZLCB is declared before SZZL yet holds 298 against SZZL's 297, so file order and numeric order
   * differ here.
   */
  public final static int _E_INDEX_ZLCB = 298;
  public final static int _E_INDEX_SZZL = 297;
  public final static int _E_INDEX_BDKX = 299;
  public final static int _E_INDEX_LTJJ_HIS_B = 300;
  public final static int _E_INDEX_HHBZTYZ_HIS_B = 301;
  
  /**
   * LHZY_3D at 302 is the last value before a skip: 303 through 307 have no constant, and the next
   * block jumps to 334.
   */
  public final static int _E_INDEX_LHZY_3D = 302;

  public final static int _E_INDEX_GKZZ = 334;
  public final static int _E_INDEX_GKQB = 335;
  public final static int _E_INDEX_GKSH = 336;
  public final static int _E_INDEX_KXCL = 337;
  /**
   * The LHZY_ suffixes 1D, 3D, 5D, 10D and 20D hold 338, 302, 308, 309 and 310, so sorting by
   * suffix and sorting by value give different orders.
   */
  public final static int _E_INDEX_LHZY_1D = 338;

  /**
   * Numbering picks up again at 308 after the 334 to 338 block and fills 308 through 333 without
   * gaps, ending at SHGD.
   */
  public final static int _E_INDEX_LHZY_5D  = 308;
  public final static int _E_INDEX_LHZY_10D = 309;
  public final static int _E_INDEX_LHZY_20D = 310;

  public final static int _E_INDEX_CF_CX = 311;
  public final static int _E_INDEX_CF_ZX = 312;
  public final static int _E_INDEX_CF_DX = 313;
  public final static int _E_INDEX_CF_LH = 314;
  public final static int _E_INDEX_CF_JGDY = 315;
  
  /**
   * CF_6 through CF_20 take 316 to 330 in steps of one, so CF_n equals 310 + n, for example CF_12
   * = 322; the first five CF_ codes, at 311 to 315, carry names instead of numbers.
   */
  public final static int _E_INDEX_CF_6 = 316;
  public final static int _E_INDEX_CF_7 = 317;       
  public final static int _E_INDEX_CF_8 = 318;                    
   
  public final static int _E_INDEX_CF_9 = 319;       
  public final static int _E_INDEX_CF_10 = 320;                    
  public final static int _E_INDEX_CF_11 = 321; 
  public final static int _E_INDEX_CF_12 = 322;       
  public final static int _E_INDEX_CF_13 = 323;       
  public final static int _E_INDEX_CF_14 = 324;  
  public final static int _E_INDEX_CF_15 = 325;       
  public final static int _E_INDEX_CF_16 = 326;                    
   
  public final static int _E_INDEX_CF_17 = 327;       
  public final static int _E_INDEX_CF_18 = 328;                    
  public final static int _E_INDEX_CF_19 = 329;                    
  public final static int _E_INDEX_CF_20 = 330; 

  public final static int _E_INDEX_HZZZ = 331;
  public final static int _E_INDEX_HZQB = 332;

  public final static int _E_INDEX_SHGD = 333;

  /**
   * GPT_CJDD takes 340 yet is declared ahead of ZTGG at 339.
   */
  public final static int _E_INDEX_GPT_CJDD = 340;

  public final static int _E_INDEX_ZTGG = 339;

  /**
   * NEWHHBGG at 343 is the largest value, so a table indexed directly by code needs 344 slots for
   * 0 to 343, with the eight skipped values left empty beside the 336 constants.
   */
  public final static int _E_INDEX_NEWHHBGC = 341;
  public final static int _E_INDEX_NEWHHBGC_HIS = 342;
  public final static int _E_INDEX_NEWHHBGG = 343;
}

package obfuscated;

/**
 * Flags returning a literal are fixed at build time. The others read mutable statics in
 * FeatureFlags2, so their value can change at run time.
 */
public class FeatureFlags extends FeatureFlags2 {
  public static FeatureFlags instance;

  /**
   * All members are static, so the instance carries no state of its own.
   */
  public static FeatureFlags getInstance() {
    if (instance == null) {
      instance = new FeatureFlags();
    }
    return instance;
  }

  public static boolean isFeatureA() {
    return true;
  }

  public static boolean isFeatureB() {
    return true;
  }
  
  public static boolean isFeatureF() {
    return false;
  }
  
  public static boolean isFeatureH() {
    return false;
  }

  public static boolean isFeatureI() {
    return false;
  }

  public static boolean isFeatureN() {
    return false;
  }

  public static boolean isFeatureJ() {
    return false;
  }

  public static boolean isFeatureAd() {
    return false;
  }

  public static boolean isFeatureD0() {
    return false;
  }

  public static boolean isFeatureE0() {
    return false;
  }

  public static boolean isFeatureAg() {
    return false;
  }

  public static boolean isFeatureR() {
    return false;
  }

  public static boolean isFeatureAi() {
    return false;
  }

  public static boolean isFeatureAj() {
    return false;
  }

  public static boolean isFeatureO() {
    return FeatureFlags2.featureO;
  }

  public static boolean isFeatureAl() {
    return false;
  }

  public static boolean isFeatureAn() {
    return false;
  }

  public static boolean isFeatureAo() {
    return false;
  }

  public static boolean isFeatureAz() {
    return false;
  }

  public static boolean isFeatureL() {
    return FeatureFlags2.featureL;
  }

  public static boolean isFeatureC() {
    return FeatureFlags2.featureC;
  }

  public static boolean isFeatureD() {
    return FeatureFlags2.featureD;
  }

  public static boolean isFeatureK() {
    return FeatureFlags2.featureK;
  }

  public static boolean isFeatureE() {
    return FeatureFlags2.featureE;
  }
  
  public static boolean isFeatureM() {
    return FeatureFlags2.featureM;
  }

  public static boolean isFeatureY() {
    return FeatureFlags2.featureY;
  }

  public static boolean isFeatureG() {
    return FeatureFlags2.featureG;
  }

  public static boolean isFeatureS() {
    return FeatureFlags2.featureS;
  }

  public static boolean isFeatureT() {
    return FeatureFlags2.featureT;
  }

  public static boolean isFeatureW() {
    return FeatureFlags2.featureW;
  }

  public static boolean isFeatureX() {
    return FeatureFlags2.featureX;
  }

  public static boolean isFeatureQ() {
    return FeatureFlags2.featureQ;
  }

  /**
   * This setter and setFeatureW are the only writers shown. Every other FeatureFlags2 value is set
   * elsewhere.
   */
  public static void setFeatureP(boolean value) {
    FeatureFlags2.featureP = value;
  }

  public static boolean isFeatureP() {
    return FeatureFlags2.featureP;
  }

  public static void setFeatureAb(boolean value) {
    FeatureFlags2.featureAb = value;
  }

  public static void setFeatureW(boolean value) {
    FeatureFlags2.featureW = value;
  }

  /**
   * Reads featureAb, the field written by setFeatureAb. There is no separate featureAm field.
   */
  public static boolean isFeatureAm() {
    return FeatureFlags2.featureAb;
  }

  public static boolean isFeatureAc() {
    return FeatureFlags2.featureAc;
  }

  public static boolean isFeatureAv() {
    return FeatureFlags2.featureAv;
  }
  
  public static boolean isFeatureAy() {
    return FeatureFlags2.featureAy;
  }
  
  public static boolean isFeatureZ() {
    return FeatureFlags2.featureZ;
  }

  public static boolean isFeatureAk() {
    return FeatureFlags2.featureAk;
  }

  public static boolean isFeatureAf() {
    return FeatureFlags2.featureAf;
  }

  public static boolean isFeatureAh() {
    return FeatureFlags2.featureAh;
  }

  public static boolean isFeatureAr() {
    return FeatureFlags2.featureAr;
  }

  public static boolean isFeatureAt() {
    return FeatureFlags2.featureAt;
  }

  public static boolean isFeatureU() {
    return true;
  }

  public static boolean isFeatureV() {
    return false;
  }

  public static boolean isFeatureP2() {
    return true;
  }

  public static boolean isFeatureAu() {
    return false;
  }

  public static boolean isFeatureAe() {
    return true;
  }

  public static boolean isFeatureAp() {
    return true;
  }

  public static boolean isFeatureAq() {
    return true;
  }
  
  public static boolean isFeatureAs() {
    return true;
  }
  
  public static boolean isFeatureAw() {
    return true;
  }

  public static boolean isFeatureAx() {
    return true;
  }
}

/*
 * Loads a class by name and reads its static field version as an integer. Any failure to find,
 * access or parse it falls back to 1201. The same number is either compared against a required
 * minimum or split into decimal digits and formatted as a dotted string.
 */
package org.galnelia.nuda.tools.regex.util;

import java.lang.reflect.Field;

public class CommonToolsVersionCheck {
  
  public static boolean isValidVersion(int requiredVersion) {
    int toolVersion = 0;
    try {
      Class<?> cls = Class.forName("org.galnelia.nuda.management.Version");
      Field field = cls.getDeclaredField("version");
      // The null receiver works only for a static field; an instance or inaccessible field throws,
      // which lands in the fallback.
      Object versionValue = field.get(null);
      toolVersion = Integer.valueOf(versionValue.toString());
    } catch (Exception e) {
      toolVersion = 1201; 
    }
    // Passes when the required version is at most the tool version.
    if (requiredVersion <= toolVersion) {
      return true;
    }
    return false;
  }
  
  public static int getToolsVersion() {
    int toolVersion = 0;
    try {
      Class<?> cls = Class.forName("org.galnelia.nuda.management.Version");
      Field field = cls.getDeclaredField("version");
      Object versionValue = field.get(null);
      toolVersion = Integer.valueOf(versionValue.toString());
    } catch (Exception e) {
      toolVersion = 1201; 
    }
    return toolVersion;
  }
  
  public static String getToolsVersionString() {
    return getToolsVersionString(getToolsVersion());
  }
  
  public static String getToolsVersionString(int version) {
    int toolVersion = version;
    // Each step strips one decimal digit. For 3142, major is 3, minor 1, branch 4 and status 2,
    // and the output is "2.1.4a". Digits above the thousands all stay in major.
    int majorVersion = (toolVersion - toolVersion % 1000) / 1000; toolVersion -= majorVersion * 1000;
    int minorVersion = (toolVersion - toolVersion % 100 ) / 100; toolVersion -= minorVersion * 100;
    int branchVersion = (toolVersion - toolVersion % 10)/ 10; toolVersion -= branchVersion * 10;
    int productStatus = (toolVersion - toolVersion % 1)/ 1;
    StringBuilder b = new StringBuilder();
    b.append(majorVersion - 1).append(".");
    b.append(minorVersion).append(".");
    b.append(branchVersion);
    // Status digits other than 1–4 add no suffix.
    if (productStatus == 1) {
      b.append("b");
    } else if (productStatus == 2) {
      b.append("a");
    } else if (productStatus == 3) {
      b.append("latest");
    } else if (productStatus == 4) {
      b.append("stable");
    }
    return b.toString();
  }
  
}

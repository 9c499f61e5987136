// Stand-in for KProgressHUD (com.kaopiz.kprogresshud): the app only declares fields of this type.
package com.kaopiz.kprogresshud;

/**
 * A progress dialog type. No caller creates or shows one.
 */
public class KProgressHUD {
}

/*
 * Declares only the catch-all bindable property id, zero, for this module's data binding.
 */
package cn.com.dratavo.b_module_wrongquestion2;

public class BR {
  public static final int _all = 0;
}

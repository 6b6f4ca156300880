/*
 * Single-method interface for code that acts on a PayWeeklyFragment.
 */
package app.fragment;

public interface PayWeeklyHandler
{
  void handle( PayWeeklyFragment fragment );
}

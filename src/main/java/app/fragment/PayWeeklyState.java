/*
 * Immutable state holding the weekly rate text, or null; equality, hashing and text output use
 * only that field.
 */
package app.fragment;

import kotlin.jvm.internal.Intrinsics;

public final class PayWeeklyState
{
  public final String weeklyRate;

  public PayWeeklyState()
  {
    this.weeklyRate = null;
  }

  public PayWeeklyState( String weeklyRate,
                         int mask )
  {
    // Bit 1 of mask drops the given rate: mask 1 yields null, while mask 0 keeps it, so
    // PayWeeklyState("50", 0) holds "50".
    this.weeklyRate = (mask & 1) != 0 ? null : weeklyRate;
  }

  @Override
  public boolean equals( Object other )
  {
    if (this == other)
    {
      return true;
    }

    if ( !(other instanceof PayWeeklyState) )
    {
      return false;
    }

    PayWeeklyState state = (PayWeeklyState) other;

    if ( !Intrinsics.areEqual( weeklyRate, state.weeklyRate ) )
    {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode()
  {
    String str = weeklyRate;

    return str == null ? 0 : str.hashCode();
  }

  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();

    sb.append( "PayWeeklyState(weeklyRate=" );
    sb.append((Object) weeklyRate );
    sb.append( ')' );

    return sb.toString();
  }

  public PayWeeklyState( String weeklyRate )
  {
    super();

    this.weeklyRate = weeklyRate;
  }
}

/*
 * Holds one RateLimiter, built with the argument 10, shared process-wide through a static field.
 */
package app.config;

import limiter.RateLimiter;

public final class ConcurrencyLimits {
  public static final RateLimiter sharedLimiter = new RateLimiter(10);
}

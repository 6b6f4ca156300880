// Stand-in: the limiter that the tree's copied app.config.ConcurrencyLimits builds with its
// permit count; nothing reads it, so it only keeps that count.
package limiter;

public final class RateLimiter {
    public final int permits;

    public RateLimiter(int permits) {
        this.permits = permits;
    }
}

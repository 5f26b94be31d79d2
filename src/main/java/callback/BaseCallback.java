package callback;

/**
 * The common root of the callback types; it declares no members.
 */
public interface BaseCallback
{
}

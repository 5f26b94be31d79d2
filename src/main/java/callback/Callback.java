/*
 * Adds nothing to BaseCallback; it only gives that contract a second name.
 */
package callback;

public interface Callback extends BaseCallback
{
}

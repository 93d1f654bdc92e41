package unnamed;

/**
 * The editor declares fields of this type and never sets them.
 */
public class TextStyleMenu
{
}

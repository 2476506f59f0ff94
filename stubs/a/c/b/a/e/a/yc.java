// Stand-in for Google Mobile Ads' mediation adapter creator handed to the settings service.
package a.c.b.a.e.a;

public final class yc {
}

// Stand-in for the ti.barcode module's bootstrap class; the module itself is not here.
package ti.barcode;

public final class TiModuleBootstrap implements org.appcelerator.kroll.KrollExternalModule
{
}

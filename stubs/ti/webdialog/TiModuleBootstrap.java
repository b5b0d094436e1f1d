// Stand-in for the ti.webdialog module's bootstrap class; the module itself is not here.
package ti.webdialog;

public final class TiModuleBootstrap implements org.appcelerator.kroll.KrollExternalModule
{
}

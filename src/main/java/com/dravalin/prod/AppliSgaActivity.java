/*
 * Launch activity whose behaviour all comes from TiRootActivity, with nothing added.
 */
package com.dravalin.prod;

import org.appcelerator.titanium.TiRootActivity;

public final class AppliSgaActivity extends TiRootActivity
{

}

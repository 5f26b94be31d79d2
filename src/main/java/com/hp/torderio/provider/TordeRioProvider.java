/*
 * Inherits all FileProvider behaviour unchanged, as its own separately declarable provider class.
 */
package com.hp.torderio.provider;

import androidx.core.content.FileProvider;

public class TordeRioProvider extends FileProvider {

}

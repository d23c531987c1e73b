// Stand-in for Dokka's ConfigurableBlock: the type of a plugin's configuration block.
package org.jetbrains.dokka.plugability

interface ConfigurableBlock

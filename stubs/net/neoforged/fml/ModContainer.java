// Stand-in for the host (NeoForge 21.1): the loader's container of a mod.
package net.neoforged.fml;

public class ModContainer {
}

/*
 * Builds h_2 descriptors by running the caller's lambda on a fresh a_2 builder. It then passes the
 * name, a kind, the size of the builder's b collection, the type parameters and the builder itself
 * to h_2. buildSerialDescriptor fixes the kind to j_2.b. buildStructureDescriptor accepts any
 * other kind, and buildDefaultDescriptor calls it with an empty lambda.
 */
package app.account.ui

import j6.a_2
import j6.g_2
import j6.h_2
import j6.j_2

public fun buildSerialDescriptor(
    serialName: String,
    vararg typeParameters: g_2,
    builderAction: a_2.() -> Unit
): h_2 {
    require(!serialName.isBlank()) { "Blank serial names are prohibited" }
    val shaper = a_2(serialName)
    builderAction(shaper)
    return h_2(
        serialName,
        j_2.b,
        shaper.b.size,
        typeParameters.asList(),
        shaper
    )
}

public fun buildStructureDescriptor(
    serialName: String,
    kind: SerialKindBase,
    vararg typeParameters: g_2,
    builderAction: a_2.() -> Unit
): h_2 {
    require(!serialName.isBlank()) { "Blank serial names are prohibited" }
    require(kind != j_2.b) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
    val shaper = a_2(serialName)
    builderAction(shaper)
    return h_2(
        serialName,
        kind,
        shaper.b.size,
        typeParameters.asList(),
        shaper
    )
}

public fun buildDefaultDescriptor(
    serialName: String,
    kind: SerialKindBase,
    vararg typeParameters: g_2
): h_2 {
    return buildStructureDescriptor(serialName, kind, *typeParameters) {}
}

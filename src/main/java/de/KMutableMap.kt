package de

/**
 * Inside g_2 the bare name a_2 means the nested type, so the outer one needs the de prefix.
 */
interface g_2 : de.a_2 {
    interface a_2 : de.a_2
}

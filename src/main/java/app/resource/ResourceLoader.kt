package app.resource

import java.io.InputStream

/**
 * Opens a resource relative to this class's loader, falling back to the system loader. Returns
 * null when not found.
 */
class ResourceLoader {

    fun openResource(path: String): InputStream? {
        val inputStream: InputStream?

        val loader: ClassLoader? = ResourceLoader::class.java.classLoader

        if (loader == null) {
            inputStream = ClassLoader.getSystemResourceAsStream(path)
            // getClassLoader() might return null if the class of this
            // object has been loaded by the bootstrap class loader.
            // getSystemClassLoader() cannot return null, so using it.
        } else {
            val resourceURL = loader.getResource(path) ?: return null
            val urlConnection = resourceURL.openConnection()
            // Bypasses cached connections so each call reads the resource afresh.
            urlConnection.useCaches = false
            inputStream = urlConnection.getInputStream()
        }
        return inputStream
    }

}

package app.document.list

import n30.ServiceLocator

/** Looks up the shared [DocumentDao] service. */
fun Any.toDocList(): DocumentDao = ServiceLocator().getService(DocumentDao::class.java)

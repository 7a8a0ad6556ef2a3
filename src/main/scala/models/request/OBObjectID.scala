/*
 * Lets Play routes take OBObjectID path parameters: the String binder decodes the segment first,
 * the result must be a valid ObjectId, and unbinding writes the raw id string back.
 */
package models.request

import org.bson.types.ObjectId
import play.api.mvc.PathBindable

/** An ObjectId hex string taken from a path segment. */
case class OBObjectID(id: String)

object OBObjectID {

  implicit def pathBindable(implicit stringBinder: PathBindable[String]): PathBindable[OBObjectID] =
    new PathBindable[OBObjectID] {
      override def bind(key: String, value: String): Either[String, OBObjectID] =
        stringBinder.bind(key, value).flatMap { id =>
          // An invalid ObjectId gives Left, so binding fails and the action receives no
          // OBObjectID.
          if (ObjectId.isValid(id)) Right(OBObjectID(id)) else Left(s"Invalid ObjectId for $key: $id")
        }

      override def unbind(key: String, value: OBObjectID): String = stringBinder.unbind(key, value.id)
    }
}

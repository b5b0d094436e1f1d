// Stand-in for the native ti.cloak key library, which is not here. Its key is the SHA-256 digest
// of the salt it is given (AES-256), made here from its input; it is not the app's real key.
package ti.cloak;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Binding
{
	public static byte[] getKey(byte[] salt) throws NoSuchAlgorithmException
	{
		return MessageDigest.getInstance("SHA-256").digest(salt);
	}
}

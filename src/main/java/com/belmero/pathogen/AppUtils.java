package com.belmero.pathogen;

import com.dornevan.Command;
import com.dornevan.Dialog;
import com.dornevan.ArgbImage;
import com.dornevan.ChoiceGroup;
import com.mobile.ui.layout.BorderLayout;
import com.dornevan.list.ListModel;
import com.belmero.pathogen.ui.Main;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.SecretKeySpec;
import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class AppUtils {

	/**
	 * Opens a dialog prompt that requests a password input. Accepts 2
	 * parameters: the message that will be displayed on the prompt, and an
	 * optional title for the dialog. Returns null if the prompt is cancelled.
	 */
	public static String promptInput(final String message, final String title) {
		
		final Command[] cmn = new Command[] {
				new Command("OK"),
				new Command("Cancel") };
		
		PasswordForm form = new PasswordForm(message);
		
		Dialog dialog = new Dialog();
		if (title != null)
			dialog.setTitle(title);
		dialog.setDefaultCommand(cmn[0]);
		dialog.setLayout(new BorderLayout());
		dialog.addComponent("Center", form);
		dialog.addCommand(cmn[0]);
		dialog.addCommand(cmn[1]);
		
		if (dialog.showPacked("Center", true) == cmn[0]) {
			
			String password = form.inputField.textField.getText();
			if (password != null && password.length() > 0) {
				dialog.dispose();
			}
			return password;
		} else {
			
			dialog.dispose();
			return null;
		}
	}

	/**
	 * Creates an empty, transparent screen that serves as a spacer. The given
	 * size is not used; its grid always has 0 rows and 10 columns.
	 */
	public static GameScreen newScreen(final int w, final int h) {
		return new GameScreen(0, 10);
	}

	/**
	 * Returns an array of the choices inside a list, or null if it is empty.
	 */
	public static String[] getItems(final ChoiceGroup list) {
		
		// get the data
		ListModel model = list.model;
		String[] data = null;
		
		// ensure that there are any items
		if (model.getSize() != 0) {
			
			// construct an array for the data
			data = new String[model.getSize()];
			for (int i = 0; i < model.getSize(); i++)
				data[i] = String.valueOf(model.getItemAt(i));
		}
		return data;
	}
	
	/**
	 * Sorts the items inside a list in lexicographic order. Returns 1 if the
	 * list has items, otherwise -1.
	 */
	public static int sortChoices(final ChoiceGroup list) {
		
		String[] data = getItems(list);
		if (data != null) {
			
			// sort the data in place
			if (data.length > 1) {
				for (int j, i = 0; i < data.length; i++) {
					for (j = i; j > 0; j--) {
						if (data[j - 1].compareTo(data[j]) > 0) {
							String temp = data[j - 1];
							data[j - 1] = data[j];
							data[j] = temp;
						}
					}
				}
				
				// update the values inside the object
				list.setModel(new ListModel(data));
			}
			return 1;
		} else
			return -1;
	}
	
	/**
	 * Deletes the record with the specified id from a record store. The
	 * parameters passed contain the name of the record store (string), and
	 * the id of the record.
	 */
	public static void deleteRecord(final String recordname, final int index) {
		
		// open the record store
		RecordStore store = null;
		try {
			store = RecordStore.openRecordStore(recordname, false);
			store.deleteRecord(index);

		} catch (RecordStoreException exception) {
			exception.printStackTrace();

		} finally { 
			closeStore(store); 
		}
	}
	
	/**
	 * Removes all of the items inside the specified record store. The only
	 * parameter passed contains the name of the record store.
	 */
	public static void clearStore(final String recordname) {
		
		// open the record store
		RecordStore store = null;
		try {
			store = RecordStore.openRecordStore(recordname, false);
			RecordEnumeration renum = store.enumerateRecords(null, null, false);
			while (renum.hasNextElement()) {
				store.deleteRecord(renum.nextRecordId());
			}
			renum.destroy();

		} catch (RecordStoreException exception) {
			exception.printStackTrace();

		} finally { 
			closeStore(store); 
		}
	}
	
	/**
	 * Attempts to load the image at the given file path and returns the
	 * object it references or null if it was unsuccessful.
	 */
	public static ArgbImage loadImage(final String path) {
		
		ArgbImage image = null;
		try {
			image = ArgbImage.load(path);
		} catch (IOException exception) {
		}
		return image;
	}
	
	/**
	 * Opens a new error dialog with the title and message provided.
	 */
	public static void showError(final String message, final String title) {
		Dialog.confirm(title, message, 3, null, "OK", "");
	}

	/**
	 * Opens a new information dialog with the title and message provided.
	 */
	public static void showInfo(final String message, final String title) {
		Dialog.confirm(title, message, 4, null, "OK", "");
	}
	
	/**
	 * Determines whether or not a string is usable as a property key.
	 */
	public static boolean isSafeKey(final String name) {
		
		for (int i = 0; i < name.length(); i++) {
			if (name.charAt(i) == '^') {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Attempts to close a record store, ignoring any failure.
	 */
	public static void closeStore(final RecordStore store) {
		try {
			if (store != null) store.closeRecordStore();
		} catch (RecordStoreException exception) {
		}
	}

	/**
	 * Returns the index of the specified string inside the array of strings.
	 */
	public static int indexOf(final String[] items, final String find) {
		
		if (items != null) {
			if (items.length != 0) {
				
				for (int i = 0; i < items.length; i++) {
					if (items[i].compareTo(find) == 0) {
						return i;
					}
				}
			}
		}
		return -1;
	}
	
	/**
	 * Adds or updates a property in the default store. Accepts the name of the
	 * property as a string from the first parameter, and the value inside the
	 * second parameter.
	 */
	public static void saveProperty(final String name, final String entry) {
		
		// build the record entry
		final String input = new StringBuffer()
		.append(name).append('^').append(entry).toString();
		
		// attempt to open an existing record store
		RecordStore store = null;
		try {
			store = RecordStore.openRecordStore("properties", true);
			
			// search the store for the name of the entry
			if (store.getNumRecords() > 0) {
				
				// overwrite an existing property
				int target = findRecordIndex(name, store);
				if (target != -1) {
					if (writeRecord(input, store))
						store.deleteRecord(target);
					
				} else {
					writeRecord(input, store);
				}
				
				// simply write an entry because no entries exist
			} else {
				writeRecord(input, store);
			}
		} catch (RecordStoreException exception) {
			exception.printStackTrace();

		} finally { 
			closeStore(store);
		}
	}

	/**
	 * Finds and returns the value for a property in the default store.
	 * Returns null if no such property is found.
	 */
	public static String loadProperty(final String name) {
		
		// attempt to open an existing record store
		RecordStore store = null;
		try {
			store = RecordStore.openRecordStore("properties", false);
			
			// search the store for the name of the entry
			int target = findRecordIndex(name, store);
			if (target != -1) {
				
				// open an input stream to read data from
				DataInputStream dis =
					new DataInputStream(new ByteArrayInputStream(store.getRecord(target)));
				
				// parse the encoded string and return the value
				final String record = decrypt(dis.readUTF());
				return record.substring(record.indexOf('^') + 1);
			}

		} catch (Exception exception) {

		} finally {
			closeStore(store);
		}
		
		// no property value exists so return null
		return null;
	}
	
	/**
	 * Finds a property in an open record store. Returns -1 if it does not exist.
	 */
	private static int findRecordIndex(final String name, final RecordStore store) {
		
		// attempt to enumerate the records
		RecordEnumeration renum = null;
		DataInputStream dis = null;
		try {
			renum = store.enumerateRecords(null, null, false);
			
			// iterates through all of the records and compares entries
			while (renum.hasNextElement()) {
				
				// extract the key inside the record
				int currentid = renum.nextRecordId();
				dis = new DataInputStream(new ByteArrayInputStream(store.getRecord(currentid)));
				final String entry = decrypt(dis.readUTF());
				if (entry == null)
					continue;
				final String key = entry.substring(0, entry.indexOf('^'));
				
				// found the matching entry
				if (name.compareTo(key) == 0) {
					return currentid;
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();

		} finally {
			renum.destroy();
			
			// close the input stream if it is open
			if (dis != null) {
				try {
					dis.close();
				} catch (IOException exception) {
					exception.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Writes an encrypted record to the record store. Returns false if it fails.
	 */
	private static boolean writeRecord(final String entry, final RecordStore store) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		
		try {
			// write the encrypted entry string to the output stream
			dos.writeUTF(encrypt(entry));
			byte[] record = baos.toByteArray();
			store.addRecord(record, 0, record.length);
			return true;
		
		} catch (Exception exception) {
			exception.printStackTrace();
		
		} finally {
			try {
				dos.flush();
				dos.close();
			} catch (IOException exception) {
				exception.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * Returns a boolean indicating if the warning has been shown.
	 */
	private static boolean warned = false;
	public static boolean isWarned() {
		return warned;
	}
	public static void setWarned() {
		warned = true;
	}

	/**
	 * Determines whether or not a password has been set.
	 */
	public static boolean hasNoPassword() {
		if (loadProperty("password") != null)
			return false;
		else
			return true;
	}

	/**
	 * Returns a boolean indicating if the password has been entered.
	 */
	private static boolean unlocked = false;
	public static boolean isUnlocked() {
		return unlocked;
	}
	public static void setUnlocked() {
		unlocked = true;
	}
	
	/**
	 * Prompts the user using an alert dialog to upgrade the application.
	 * The given text <code>str</code> is shown at the start of the dialog's
	 * message.
	 * */
	public static void promptUpgrade(final String str) {
		
		final boolean yes = Dialog.confirm("Upgrade",
				new StringBuffer().append(str)
				.append(" Visit 'www.vendor.example' on your computer for more details.")
				.toString(), "Upgrade", "Cancel");
				
		if (yes) {
			
			// opens the web browser from the phone interface
			MIDlet midlet = Main.midlet;
			try {
				
				// launches a native web browser to the specified page
				String url = midlet.getAppProperty("Upgrade-URL");
				if (url == null)
					url = "http://mobilestore.opera.com/us,en,usd/java/6641721,product-details,Pathogen.html";
				midlet.platformRequest(url);
				
			} catch (ConnectionNotFoundException cnfe) {
				showInfo("Failed to launch native browser.", "Upgrade");
				cnfe.printStackTrace();
			}
		}
	}

	/**
	 * Checks if there is enough room to add another password. No more than 5
	 * passwords are allowed. Returns false if there is no room.
	 * */
	public static boolean hasRoom() {
		
		Credential[] credentials = PasswordStore.loadPasswords();
		if (credentials == null) {
			return true;
		} else if (credentials.length >= 5) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * Encrypts a given string using DES encryption. Returns the given string
	 * unchanged if the encryption fails.
	 */
	public static String encrypt(final String str) {
		
		//Cipher object for the encryption
        Cipher cipher;
        
        //Secret key for the encryption
        SecretKeySpec skey;
        
        //Get Cipher for mode-specific transformations
        try {
        	cipher = Cipher.getInstance("DES");
        } catch (NoSuchAlgorithmException e) {
        	//Invalid algorithm
        	return str;
        } catch (NoSuchPaddingException e) {
        	//Invalid padding
        	return str;
        }
        
        //set up key spec
        {
            byte[] key = "DES_KEY_PLACEHOLDER".getBytes();
            int klen = 8;
            skey = new SecretKeySpec(key,0,klen,"DES");
        }

        //Initialize mode, key of cipher object
        try {
        	cipher.init(Cipher.ENCRYPT_MODE,skey);
        } catch (InvalidKeyException e) {
        	return str;
        }
        
        //String into bytes
        byte[] input = str.getBytes();
        
        //crypt
        int cryptlen = 0;
        //fixed-size buffer for the encrypted message; longer messages do not fit
        byte[] crypted = new byte[1000];
        
        try {
        	cryptlen = cipher.doFinal(input,0,input.length,crypted,0);
        } catch (BadPaddingException e) {
        	e.printStackTrace();
        	return str;
        } catch (IllegalBlockSizeException e) {
        	//the block size of the cipher is wrong
        	e.printStackTrace();
        	return str;
        } catch (ShortBufferException e)
        {
        	//the output buffer is too short for the message
        	e.printStackTrace();
        	return str;
        }
        
        //Bytes into String, one char a byte
        try {
        	return new String(crypted,0,cryptlen,"ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
        	return str;
        }
	}
	
	/**
	 * Decrypts a given string using DES decryption. Returns null if the
	 * decryption fails.
	 */
	public static String decrypt(final String str) {
		
		//Cipher object for the encryption and decryption
        Cipher cipher;
        
        //Secret key for the encryption and decryption
        SecretKeySpec skey;
        
        //Get Cipher for mode-specific transformations
        try
        {
        	cipher = Cipher.getInstance("DES");
        } catch (NoSuchAlgorithmException e) {
        	//Invalid algorithm
        	return null;
        } catch (NoSuchPaddingException e) {
        	//Invalid padding
        	return null;
        }
        
        //set up key spec
        {
            byte[] key = "DES_KEY_PLACEHOLDER".getBytes();
            int klen = 8;
            skey = new SecretKeySpec(key,0,klen,"DES");
        }

        //Initialize mode, key of cipher object
        try
        {
        	cipher.init(Cipher.DECRYPT_MODE,skey);
        } catch (InvalidKeyException e) {
        	return null;
        }
        
        //fixed-size buffer for the decrypted message; longer messages do not fit
        byte[] decrypted = new byte[1000];

        //String into bytes, one byte a char
        byte[] input;
        try {
        	input = str.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
        	return null;
        }
        
        //decrypt
        int decryptlen = 0;
        try
        {
        	decryptlen = cipher.doFinal(input,0,input.length,decrypted,0);
        } catch (BadPaddingException e) {
        	//bad padding
        	return null;
        } catch (IllegalBlockSizeException e) {
        	//the block size of the cipher is wrong.
        	return null;
        } catch (ShortBufferException e)
        {
        	return null;
        }
        
        //Bytes into String
        return new String(decrypted,0,decryptlen);
	}
}

package com.belmero.pathogen.ui;

import com.a.a.k.a;

	final class CancellableLoadingScreen extends com.a.a.x {

		private com.a.a.s cancelCommand;

		/**
		 * Constructs the loading screen with the page and command provided.
		 */
		public CancellableLoadingScreen(HelpPage page, com.a.a.s command) {
			this.cancelCommand = command;

			LoadingPainter painter = new LoadingPainter(this, page);

			com.a.a.x form = this;

			com.a.a.o content = ak();
			if (content == null) {

				form.a(painter);

			} else if (content instanceof a) {

				a current = (a) content;
				LoadingPainter renderable = painter;

				if (current.a.length != 0) {
					final com.a.a.o[] array = new com.a.a.o[current.a.length + 1];
					System.arraycopy(current.a, 0, array, 0,
							current.a.length);
					array[current.a.length] = renderable;
					new a(array);
				} else {
					new a(new com.a.a.o[] { renderable });
				}
			} else {
				form.a(new a(new com.a.a.o[] { content,
						painter }));
			}
			
			Z().c(50);
			
			f(new com.a.a.s(""));
			cancelCommand.a("Cancel");
			f(cancelCommand);
		}

	}
